package b.a.a.a;

import android.content.Context;
import android.util.Log;

/** Stand-in for the kit starter of the crash reporter and analytics kits: records each kit started. */
public class c_2 {
    public static void b(Context context, Object... kits) {
        for (Object kit : kits) {
            Log.i("Kits", "started " + kit.getClass().getName());
        }
    }
}
