/*
 * Implements toggle by reading isOn and calling the opposite turn method.
 */
package ab.system.settings.toggle;

public abstract class BaseToggle implements Toggle {
	@Override public void toggle() {
		if (isOn()) {
			turnOff();
		} else {
			turnOn();
		}
	}
}
