/*
 * A FastAdapter list item that shows an icon and some text using the item_icon_label layout. The
 * icon is filled by the IconBinder passed in, so the caller chooses its source, while the text is
 * set directly. unbindView clears both, so a recycled holder shows nothing stale. The factory
 * creates holders that find their views through ButterKnife when they are built.
 */
package ab.system.settings.helpers;

import ab.system.settings.R;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class IconLabelItem extends com.mikepenz.fastadapter.items.AbstractItem<IconLabelItem, IconLabelItem.IconLabelItemViewHolder> {
	private final IconBinder iconBinder;
	private final CharSequence text;

	public IconLabelItem(IconBinder iconBinder, @Nullable CharSequence text) {
		this.iconBinder = iconBinder;
		this.text = text;
	}

	@Override public void bindView(IconLabelItemViewHolder holder, List<Object> payloads) {
		super.bindView(holder, payloads);
		iconBinder.bindIcon(holder.icon);
		holder.label.setText(text);
	}

	@Override public com.mikepenz.fastadapter.utils.ViewHolderFactory<? extends IconLabelItemViewHolder> getFactory() {
		return view -> new IconLabelItemViewHolder(view);
	}

	@Override public int getLayoutRes() {
		return R.layout.item_icon_label;
	}

	@Override public int getType() {
		// Every IconLabelItem reports this same type id, so the adapter can reuse holders across
		// AppItems and any other instances.
		return R.id.adapter_item_icon_label;
	}

	@Override public void unbindView(IconLabelItemViewHolder holder) {
		super.unbindView(holder);
		holder.icon.setImageDrawable(null);
		holder.label.setText(null);
	}

	public static class IconLabelItemViewHolder extends android.support.v7.widget.RecyclerView.ViewHolder {
		@BindView(R.id.label) public TextView label;
		@BindView(R.id.icon) public ImageView icon;

		IconLabelItemViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}
}
