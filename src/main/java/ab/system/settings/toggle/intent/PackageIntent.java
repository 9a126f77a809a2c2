/*
 * An IntentProvider whose intent targets a package that is named before the intent is fetched.
 */
package ab.system.settings.toggle.intent;

public interface PackageIntent extends IntentProvider {
	void setPackageName(String packageName);
}
