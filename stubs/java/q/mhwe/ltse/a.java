// Stand-in for an obfuscated third-party SDK class (q.mhwe.ltse.a, not served by any registry),
// called from MainActivity.onCreate. Does nothing.
package q.mhwe.ltse;

import android.content.Context;

public class a {

	public static void v(Context context) {
	}
}
