/*
 * Maps a network type code to its name and serves as the default logger, whose onText discards its
 * text.
 */
package app.picker;

import app.callback.TextCallback;

public final class NetworkTypeHelper implements TextCallback {
	
	/**
	 * Codes 1 through 7 map in order from NETWORK_NONE to NETWORK_5G; for example 3 gives
	 * NETWORK_WIFI. Any other code, such as 0 or 8, returns the text "null", not a null reference.
	 */
	public static String networkTypeName(int networkType) {
		String networkName = "null";
		if (networkType == 1) {
			networkName = "NETWORK_NONE";
		}  else if (networkType   == 2) {
			networkName = "NETWORK_UNKNOWN";
		} 
		else if (networkType   == 3) {
			networkName = "NETWORK_WIFI";
		} 
		else if (networkType    == 4) {
			networkName = "NETWORK_2G";
		} 
				else if (networkType   == 5) {
			networkName = "NETWORK_3G";
		}  
		else if (networkType   == 6) {
			networkName = "NETWORK_4G";
		} 
		else if (networkType    == 7) {
			networkName = "NETWORK_5G";
		}
		return networkName;
	}

	@Override
	public void onText(String text) {
	}
}
