/*
 * Collects custom trak events into one compact comma-separated string, keeps it in shared
 * preferences between calls, and later hands it off as a single request parameter. bundleEventData
 * appends each event, writing only the fields that changed since the previous event and the time
 * as a delta. The format helpers add an estimate of the percent-encoded length to bundleSize as a
 * side effect. When the event count or estimated size reaches its limit, the bundle replaces that
 * event's own custom fields; otherwise it is saved. updateEventData and
 * updateEventDataForInitialPlayerLevel attach any pending bundle to another event and then clear
 * it, and all of this state is static and shared by every caller.
 */
package com.jalrolio.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.jalrolio.sdk.JalrolioConstants.Key;

import java.util.Locale;
import java.util.Map;

class JalrolioApTrakBundle {

	/**
	 * Loaded lazily from whichever context arrives first; every method that reads or writes
	 * preferences checks for null before use.
	 */
	private static SharedPreferences sharedPrefs = null;

	/**
	 * The bundle built so far, or null when it is empty or not yet loaded; bundleEventData and
	 * getBundledData reload it from preferences while it is null.
	 */
	private static String bundledApTrakData = null;
	/**
	 * Fields of the previous bundled event, used to skip unchanged values. They live only in
	 * memory, so after the process restarts every non-null field of the next event is written
	 * again even when it has not changed.
	 */
	private static String eventName = null;
	private static String eventLocation = null;
	private static String eventXPos = null;
	private static String eventYPos = null;
	private static String eventZPos = null;
	private static String eventWPos = null;
	
	/**
	 * Limit on events per bundle; since bundleCount is incremented before bufferFull runs, a value
	 * of 1 or less makes every event flush the bundle.
	 */
	private static int maxBundleCount = JalrolioConstants.MAX_AP_TRAK_EVENTS;
	/**
	 * Kept only in memory and never saved, which is why anyBundledData also checks the persisted
	 * bundleSize.
	 */
	private static int bundleCount = 0;
	/**
	 * Estimated length of the bundle after URL encoding, not the length of the string itself; it
	 * grows inside the format helpers and is saved with the bundle.
	 */
	private static int bundleSize = 0;
	/**
	 * Zero means not yet known; bufferFull subtracts it from the space available to the bundle.
	 */
	private static int firstStartSessionUrlLength = 0;
	
	/**
	 * Absolute time of the last bundled event, used as the base for the next time delta.
	 */
	private static long eventTime = 0;

	private static final String TAG = "Jalrolio SDK / ApTrak Bundle";
	private static final String PREF_BUNDLED_APTRAK_EVENTS = "PREF_BUNDLED_APTRAK_EVENTS";
	private static final String PREF_BUNDLE_SIZE = "PREF_BUNDLE_SIZE";
	private static final String PREF_START_SESSION_URL_LENGTH = "PREF_START_SESSION_URL_LENGTH";
	private static final String PREF_LAST_EVENT_TIME = "PREF_LAST_APTRAK_EVENT_TIME";

	// Android url encoding reserved characters should be percent-encoded
	// percent-encoded characters ('%' + 2 hex values) counts three characters toward apTrak bundle size.
	private static final int MAX_BUFFER_SIZE = 4096;
	
	// allow some cushion
	private static final int CUSHION = 350;

	// space reserved for further key/value pairs in the request
	private static final int ADID_KEY_VALUE = 44;
	private static final int RESULTS_KEY_VALUE = 38;

	
	protected static int getMaxBundleCount() {
	    return maxBundleCount;
	}
	
	/**
	 * Allows setting a new maximum bundle count.  default is 200 / JalrolioConstants.MAX_AP_TRAK_EVENTS
	 * @param maxBundleCount
	 */
	protected static void setMaxBundleCount(int maxBundleCount) {
	    JalrolioApTrakBundle.maxBundleCount = maxBundleCount;
	}
	
    /**
     * Stores the URL length both in memory and in preferences, so that the size limit in
     * bufferFull still reserves room after a restart; commit writes synchronously.
     */
    protected static void setFirstTimeUrlLength(Context context, String url) {
        JalrolioApTrakBundle.firstStartSessionUrlLength = url.length();
        
        if (sharedPrefs == null) {
            sharedPrefs = getSharedPrefs(context);
        }
        
        SharedPreferences.Editor edit = sharedPrefs.edit();
        edit.putInt(PREF_START_SESSION_URL_LENGTH, firstStartSessionUrlLength);
        edit.commit();
        
    }
	
    /**
     * Because bundleCount restarts at zero with the process, this falls back to the persisted
     * bundleSize, which it reads only while the in-memory size is 0.
     */
    protected synchronized static boolean anyBundledData(Context context) {
        
        boolean anyBundledData = false;
        
        if (bundleSize == 0) {
            if (sharedPrefs == null) {
                sharedPrefs = getSharedPrefs(context);
            }
            
            bundleSize = sharedPrefs.getInt(PREF_BUNDLE_SIZE, 0);
        }
        
        if (bundleCount > 0 || bundleSize > 0) {
            anyBundledData = true;
        }
        
        return anyBundledData;
    }

	/**
	 * Returns true when this event flushed the bundle. In that case the event's custom table,
	 * metric and dimensions are replaced in place by the whole bundle and containsBundledData is
	 * set; otherwise the bundle is only saved and false is returned.
	 */
	protected synchronized static boolean bundleEventData(JalrolioTrackEvent event) {
		
	    boolean bufferFull = false;
	    
	    Context context = event.session.context;
	    Map<String, String> eventData = event.getEventData();

		// Dimensions 1 to 6 carry name, location and the X, Y, Z and W values; Z and W are
		// optional and are omitted when null.
		String newEventName = eventData.get(Key.CUSTOM_EVENT_DIMENSION + "1");
		String newEventLocation = eventData.get(Key.CUSTOM_EVENT_DIMENSION + "2");
		String newEventXPos = eventData.get(Key.CUSTOM_EVENT_DIMENSION + "3");
		String newEventYPos = eventData.get(Key.CUSTOM_EVENT_DIMENSION + "4");
		String newEventZPos = eventData.get(Key.CUSTOM_EVENT_DIMENSION + "5");
		String newEventWPos = eventData.get(Key.CUSTOM_EVENT_DIMENSION + "6");
		long newEventTime = event.time;
		StringBuffer updatedApTrakData;

		if (sharedPrefs == null)
			sharedPrefs = getSharedPrefs(context);

		// This reload does not restore bundleCount, so after a restart the count limit starts
		// again from zero.
		if (bundledApTrakData == null) {
			bundledApTrakData = sharedPrefs.getString(PREF_BUNDLED_APTRAK_EVENTS, null);
			bundleSize = sharedPrefs.getInt(PREF_BUNDLE_SIZE, bundleSize);
			eventTime = sharedPrefs.getLong(PREF_LAST_EVENT_TIME, eventTime);
		}

		// Example: the event "Jump" at "L1" with X "1.5", Y "2" and time 1000 gives
		// E,Jump,L,L1,X,1.50,Y,2.00,T,1000.
		if (bundledApTrakData == null) {
			
			// if no bundle exists, create one and add all parameters
			updatedApTrakData = new StringBuffer();
			updatedApTrakData.append(Key.TRAK_EVENT + "," + formatString(newEventName) + ",");
			updatedApTrakData.append(Key.TRAK_LOCATION + "," + formatString(newEventLocation) + ",");
			updatedApTrakData.append(Key.TRAK_X_POS + "," + formatCoordinate(newEventXPos) + ",");
			updatedApTrakData.append(Key.TRAK_Y_POS + "," + formatCoordinate(newEventYPos) + ",");

			// X and Y are always written, as "(null)" when they are missing, while Z and W are
			// dropped.
			if (newEventZPos != null)
				updatedApTrakData.append(Key.TRAK_Z_POS + "," + formatCoordinate(newEventZPos) + ",");

			if (newEventWPos != null)
				updatedApTrakData.append(Key.TRAK_W_POS + "," + formatCoordinate(newEventWPos) + ",");

			// numCommas 1 adds 4 size characters, for "T,".
			updatedApTrakData.append(Key.TRAK_TIME + "," + formatTime(newEventTime, 1));
			
		} else {
			
			// only append values that changed since the previous event; time is relative
			updatedApTrakData = new StringBuffer(bundledApTrakData);

			// TextUtils.equals treats two nulls as equal, so a field that stays null is not
			// repeated. Z and W are compared only when non-null, so a Z or W that becomes null
			// writes nothing.
			if (!TextUtils.equals(newEventName, eventName))
				updatedApTrakData.append("," + Key.TRAK_EVENT + "," + formatString(newEventName));

			if (!TextUtils.equals(newEventLocation, eventLocation))
				updatedApTrakData.append("," + Key.TRAK_LOCATION + "," + formatString(newEventLocation));

			if (!TextUtils.equals(newEventXPos, eventXPos))
				updatedApTrakData.append("," + Key.TRAK_X_POS + "," + formatCoordinate(newEventXPos));

			if (!TextUtils.equals(newEventYPos, eventYPos))
				updatedApTrakData.append("," + Key.TRAK_Y_POS + "," + formatCoordinate(newEventYPos));

			if (newEventZPos != null && !newEventZPos.equals(eventZPos))
				updatedApTrakData.append("," + Key.TRAK_Z_POS + "," + formatCoordinate(newEventZPos));

			if (newEventWPos != null && !newEventWPos.equals(eventWPos))
				updatedApTrakData.append("," + Key.TRAK_W_POS + "," + formatCoordinate(newEventWPos));

			// Delta from the previous event, e.g. 1000 then 1250 writes "T,250"; numCommas 2 adds
			// 7 size characters, for ",T,".
			updatedApTrakData.append("," + Key.TRAK_TIME + "," + formatTime(newEventTime - eventTime, 2));

		}

		// State is updated before the size check, so the count includes this event and the next
		// delta starts from this event's time.
		bundleCount++;
		eventName = newEventName;
		eventLocation = newEventLocation;
		eventXPos = newEventXPos;
		eventYPos = newEventYPos;
		eventZPos = newEventZPos;
		eventWPos = newEventWPos;
		eventTime = newEventTime;

		bundledApTrakData = updatedApTrakData.toString();

		bufferFull = bufferFull(context);
		if (bufferFull) {
			// remove existing trak data
			eventData.remove(Key.CUSTOM_EVENT_TABLE);
			eventData.remove(Key.CUSTOM_EVENT_METRIC + "1");
			eventData.remove(Key.CUSTOM_EVENT_DIMENSION + "1");
			eventData.remove(Key.CUSTOM_EVENT_DIMENSION + "2");
			eventData.remove(Key.CUSTOM_EVENT_DIMENSION + "3");
			eventData.remove(Key.CUSTOM_EVENT_DIMENSION + "4");
			eventData.remove(Key.CUSTOM_EVENT_DIMENSION + "5");
			eventData.remove(Key.CUSTOM_EVENT_DIMENSION + "6");

			// Replace with bundled ap trak data.
			eventData.put(Key.AP_TRAK_BUNDLE, bundledApTrakData);
			// This clears the bundle only after it has been put into eventData. eventTime stays in
			// memory, but because bundledApTrakData is now null the next bundle starts again with
			// an absolute time.
			clearBundledData(context);
			
			event.containsBundledData = true;
			
		} else {
			// Saved after every append that does not fill the buffer, so the bundle outlives the
			// process.
			saveBundledData(context);
		}
		
		return bufferFull;
	}
	
	/**
	 * Debug aid: for a URI that carries the bundle parameter, it splits on & and the first = and
	 * logs the URI together with the UTF-8 byte lengths of the bundle value and of the whole URI.
	 */
	protected synchronized static void logAptrakBufferSize(String uri) {
		
	    if (uri.contains(Key.AP_TRAK_BUNDLE)) {
	        
	        String[] keyValues = uri.split("&");
	        byte[] myString;
	        byte[] myStringTotal;
	        
	        for (String keyValue : keyValues) {
	            int index = keyValue.indexOf("=");
	            String key = keyValue.substring(0, index);
	            String value = keyValue.substring(index + 1);
	            
	            try {
	                if (key.equals(Key.AP_TRAK_BUNDLE)) {
                        myString = value.getBytes("UTF-8");
                        myStringTotal = uri.getBytes("UTF-8");
                        
                        Log.d(TAG, "URI that includes ApTrak bundle: " + uri);
                        Log.d(TAG, "Size of ApTrak bundle sent: " + myString.length + " bytes");
                        Log.d(TAG, "Size of entire uri sent: " + myStringTotal.length + " bytes");
	                }
	            } catch (Exception e) {}
	        }
	    }
	}
	
	/**
	 * Attaches any pending bundle to an outgoing event under the bundle key and clears it, so the
	 * same data is not attached again.
	 */
	protected synchronized static void updateEventData(JalrolioEvent event) {
		
		Context context = event.session.context;
		
		if (anyBundledData(context)) {
			event.eventData.put(Key.AP_TRAK_BUNDLE, getBundledData(context));
			clearBundledData(context);
		} 
	}

	/*
	 * This method should be used only for the initial Player Level start event.
	 * It drops the timer tag and duration and attaches the bundled apTrak data instead.
	 */
	protected synchronized static void updateEventDataForInitialPlayerLevel(JalrolioEvent event) {
		
		Context context = event.session.context;
		
		if (anyBundledData(context)) {
			// The timer fields are removed only when a bundle is attached; with nothing pending
			// the event keeps them.
			event.eventData.remove(Key.TIMER_TAG);
			event.eventData.remove(Key.TIMER_DURATION);
			event.eventData.put(Key.AP_TRAK_BUNDLE, getBundledData(context));
			clearBundledData(context);
		} 
	}

	/**
	 * Example: with a 600-character start-session URL the size limit is 4096 - 350 - 44 - 38 - 600
	 * = 3064 estimated characters, or 3664 while the URL length is unknown; reaching either that
	 * limit or maxBundleCount events counts as full.
	 */
	private synchronized static boolean bufferFull(Context context) {

	    firstStartSessionUrlLength = getUrlLength(context);
		int maxBundleSize = (MAX_BUFFER_SIZE - CUSHION - ADID_KEY_VALUE - RESULTS_KEY_VALUE - firstStartSessionUrlLength);
		
		return (bundleCount >= maxBundleCount || bundleSize >= maxBundleSize);
		
	}

	/**
	 * Removes the persisted bundle, its size and the last event time, but keeps the start-session
	 * URL length and the previous-event fields.
	 */
	private synchronized static void clearBundledData(Context context) {

		if (sharedPrefs == null)
			sharedPrefs = getSharedPrefs(context);

		SharedPreferences.Editor edit = sharedPrefs.edit();
		edit.remove(PREF_BUNDLED_APTRAK_EVENTS);
		edit.remove(PREF_BUNDLE_SIZE);
		edit.remove(PREF_LAST_EVENT_TIME);
		edit.commit();

		bundledApTrakData = null;
		bundleCount = 0;
		bundleSize = 0;

	}

	/**
	 * Zero means unknown, so preferences are read again on each call until a non-zero length has
	 * been stored.
	 */
	private static int getUrlLength(Context context) {
	    if (firstStartSessionUrlLength == 0) {
	        if (sharedPrefs == null)
                sharedPrefs = getSharedPrefs(context);
	        
	       firstStartSessionUrlLength = sharedPrefs.getInt(PREF_START_SESSION_URL_LENGTH, 0);
	    }
        
        return firstStartSessionUrlLength;
	}
	
	
	/**
	 * Falls back to preferences when the in-memory copy is null, for example after a restart.
	 */
	private synchronized static String getBundledData(Context context) {

		if (bundledApTrakData == null) {

			if (sharedPrefs == null)
				sharedPrefs = getSharedPrefs(context);

			bundledApTrakData = sharedPrefs.getString(PREF_BUNDLED_APTRAK_EVENTS, null);
		}

		return bundledApTrakData;

	}

	/**
	 * Persists the string, the size estimate and the last event time with a synchronous commit;
	 * bundleCount is not stored.
	 */
	private synchronized static void saveBundledData(Context context) {

		if (sharedPrefs == null)
			sharedPrefs = getSharedPrefs(context);

		SharedPreferences.Editor edit = sharedPrefs.edit();
		edit.putString(PREF_BUNDLED_APTRAK_EVENTS, bundledApTrakData);
		edit.putInt(PREF_BUNDLE_SIZE, bundleSize);
		edit.putLong(PREF_LAST_EVENT_TIME, eventTime);
		edit.commit();

	}

	/**
	 * Null becomes the literal "(null)", and a non-numeric value makes Double.parseDouble throw.
	 * Locale.US keeps the decimal separator a dot, since a locale comma would split the field in
	 * the comma-separated bundle.
	 */
	private static String formatCoordinate(String value) {
		// String.format rounds to two decimals.
		String result = "(null)";
		
		if (value != null) {
			// Example: "1.234" is formatted as "1.23".
			double doubleValue = Double.parseDouble(value);
			result = String.format(Locale.US, "%.2f", doubleValue);
		}
		
		// The 7 extra characters assume a one-letter key plus two percent-encoded commas.
		bundleSize += result.length();
		bundleSize += 7; // key and separator characters
		return result;
	}

	/**
	 * Commas become spaces because commas separate fields in the bundle. The returned text is not
	 * encoded, but bundleSize receives its estimated percent-encoded length.
	 */
	private static String formatString(String value) {

		String result = "(null)";
		int realLength = 0;
		
		if (value != null) {
			value = value.replace(',', ' ');
			result = value;
		}
		
		// Example: "a&b" counts 1 + 3 + 1 = 5, plus 7 for key and separators.
		char[] chars = result.toCharArray();
		
		// Example: "é" (U+00E9) counts 6 and "€" (U+20AC) counts 9.
		for (char c : chars) {
			if (c >= 0x800)
				realLength += 9; // three UTF-8 bytes, each percent encoded
			else if (c >= 0x80)
				realLength += 6; // two UTF-8 bytes, each percent encoded
			else if (isUnsafe(c))
				realLength += 3; // these characters will be percent encoded
			else 
				realLength++;
		}
		
		bundleSize += realLength; 
		bundleSize += 7; // key and separator characters
		return result;
	}

	/**
	 * Adds the digit count plus 3 per comma and 1 for the T key, so a delta of "250" with
	 * numCommas 2 adds 3 + 7 = 10.
	 */
	private static String formatTime(long time, int numCommas) {

		String result = String.valueOf(time);
		bundleSize += result.length();
		bundleSize += numCommas * 3 + 1; // characters required for string values
		return result;
	}
	
	/**
	 * ASCII characters this returns true for are counted as percent-encoded, 3 each.
	 */
	private static boolean isUnsafe(char ch) {
	    return ch > 128 || ch < 0 || "%$&+,/:;=?@<>#%".indexOf(ch) >= 0;
	}

	/**
	 * All lazy preference lookups in this class go through this method, using the package-wide
	 * file name in private mode.
	 */
	private static SharedPreferences getSharedPrefs(Context context) {
		return context.getSharedPreferences(JalrolioConstants.SHARED_PREFERENCES, Context.MODE_PRIVATE);
	}
	
}
