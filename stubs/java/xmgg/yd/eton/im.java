// Stand-in for an obfuscated third-party SDK class (xmgg.yd.eton.im, not served by any
// registry), called from CyApplication.attachBaseContext. Does nothing.
package xmgg.yd.eton;

import android.content.Context;

public class im {

	public static void yven(Context context) {
	}
}
