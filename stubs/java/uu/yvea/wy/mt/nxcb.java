// Stand-in for an obfuscated third-party SDK class (uu.yvea.wy.mt.nxcb, not served by any
// registry), called from MainActivity.onCreate. Does nothing.
package uu.yvea.wy.mt;

public class nxcb {

	public static void wt() {
	}
}
