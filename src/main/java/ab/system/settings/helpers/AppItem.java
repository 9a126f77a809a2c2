/*
 * Grid item for one app: shows its icon and label and keeps the AppInfo for clicks and sorting.
 */
package ab.system.settings.helpers;

class AppItem extends IconLabelItem {
    final AppInfo info;

    AppItem(AppInfo appInfo) {
        super(view -> view.setImageDrawable(appInfo.getIcon()), appInfo.getLabel());
        this.info = appInfo;
    }
}
