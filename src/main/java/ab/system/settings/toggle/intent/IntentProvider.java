/*
 * Supplies an intent to launch, or null when none applies.
 */
package ab.system.settings.toggle.intent;

import android.content.Intent;
import android.support.annotation.Nullable;

public interface IntentProvider {
	@Nullable Intent getIntent();
}
