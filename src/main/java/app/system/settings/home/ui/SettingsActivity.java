/*
 * Hosts the settings grid and passes all non-view work to SettingsPresenter. onCreate binds the
 * RecyclerView and lets the presenter fill it. The options menu hands the share provider and the
 * rate action to the presenter. The presenter calls back through SettingsView to start intents or
 * open the app chooser.
 */
package app.system.settings.home.ui;

import ab.system.settings.R;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.ShareActionProvider;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

public class SettingsActivity extends android.support.v7.app.AppCompatActivity implements SettingsView {
    /**
     * Built when the field is initialised, with this activity as its view; the presenter holds it
     * only weakly.
     */
    private final SettingsPresenter presenter = new SettingsPresenter(this);
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @Override
    public void onChooseAppRequested() {
        presenter.showChooseAppDialog(this);
    }

    @Override
    public void launchIntent(@android.support.annotation.NonNull final Intent intent) {
        startActivity(intent);
    }

    @Override
    protected void onCreate(@android.support.annotation.Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // Binding must come before setupRecycler, because recyclerView stays null until
        // ButterKnife fills it.
        ButterKnife.bind(this);
        presenter.setupRecycler(this, recyclerView);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.activity_settings, menu);
        final ShareActionProvider share = (ShareActionProvider) MenuItemCompat.getActionProvider(menu.findItem(R.id.share));
        presenter.setupShare(this, share);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == R.id.rate) {
            presenter.showRateDialog(this);
            // Consumes the rate click so the superclass does not handle it as well.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
