/*
 * Switches a system setting between two integer values: writes go straight to Settings.System,
 * while isOn reads the current value and records whether that read worked.
 */
package ab.system.settings.toggle;

import android.content.ContentResolver;
import android.provider.Settings;
import android.support.annotation.NonNull;

import util.log.Log;

class SettingToggle extends BaseToggle {
	@NonNull
	private final ContentResolver resolver;
	@NonNull private final String key;
	/** Index 0 holds the "on" value, index 1 the "off" value. */
	@NonNull private final int[] values;
	private boolean loaded = false;

	SettingToggle(@NonNull ContentResolver resolver, @NonNull String key,
			@NonNull int[] values) {
		this.resolver = resolver;
		this.key = key;
		this.values = values;
	}

	@Override public void turnOff() {
		Settings.System.putInt(resolver, key, values[1]);
	}

	@Override public void turnOn() {
		Settings.System.putInt(resolver, key, values[0]);
	}

	@Override public boolean isOn() {
		// Stays -1 when the setting is missing, so with values {1, 0} isOn returns false, unless
		// the on value is itself -1.
		int currentValue = -1;
		try {
			currentValue = Settings.System.getInt(resolver, key);
			loaded = true;
		} catch (Settings.SettingNotFoundException e) {
			loaded = false;
			Log.error(e);
		}

		return values[0] == currentValue;
	}

	@Override public boolean isLoaded() {
		// Until a read has worked, each call tries again; once loaded is true no read happens
		// here, though a later failing isOn call sets it back to false.
		if (!loaded) {
			isOn();
		}
		return loaded;
	}
}
