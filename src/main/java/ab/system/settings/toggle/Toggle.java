/*
 * Contract for a two-state switch: turn it either way, ask its state, check whether the state
 * could be read, or flip it.
 */
package ab.system.settings.toggle;

public interface Toggle {
	void turnOff();

	void turnOn();

	boolean isOn();

	boolean isLoaded();

	void toggle();
}
