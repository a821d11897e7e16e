/*
 * Holds the SDK's fixed settings: logging switches, the default upload interval, the preferences
 * file name, service endpoints, the ap-trak event cap, predefined timer event names and intent
 * extra keys. Request parameter names are grouped in Key and fixed parameter values in Value.
 * Every field is a static final constant, so callers read them directly and never create an
 * instance.
 */
package com.jalrolio.sdk;

final class JalrolioConstants {

    /**
     * Both switches are false, so any logging guarded by them stays off.
     */
    protected static final boolean LOG_DEBUG = false;
    protected static final boolean LOG_ERROR = false;

    protected static final long DEFAULT_UPLOAD_INTERVAL = 0;

    private static final String OPERATING_SYSTEM = "Android";
    /**
     * Private, and exposed to callers only through Value.LIBRARY_VERSION.
     */
    private static final String LIBRARY_VERSION = "2.0.1-android";

    /**
     * Name of the preferences file that the bundle class opens in private mode; it stores the
     * pending bundle, its size estimate, the last event time and the start-session URL length.
     */
    protected static final String SHARED_PREFERENCES = "com.jalrolio.sdk";

    /** Sqlite3Step returns **/
    protected static final int SQLITE_OK = 0;
    /**
     * These match SQLite's result codes for success and for a generic error.
     */
    protected static final int SQLITE_ERROR = 1;

    protected static final double LOCATION_UNAVAILABLE = 999.0;

    /** The Gateway **/
    protected static final String GATEWAY = "https://gw.jalrolio.com/gw?";
    protected static final String DEV_GATEWAY = "https://dev.jalrolio.com:446/gw?";

    protected static final String EXCHANGE_RATE_URL = "https://work.jalrolio.com/rates.php?";

    protected static final String PING_URL = "https://www.jalrolio.com/ping/?";

    protected static final String EXT_IP_URL = "https://work.jalrolio.com/ip.php";
    /**
     * HTTP status 418, named after its registered reason phrase.
     */
    protected static final int HTTP_SC_IM_A_TEAPOT = 418;
    
    
    /**
     * JalrolioApTrakBundle starts from this count.
     */
    protected static final int MAX_AP_TRAK_EVENTS = 200;
    
    /**
     * INITIAL_SESSION_START_TIME and FIRST_IN_APP_PURCHASE are built by appending a label to this
     * prefix, so changing it renames both.
     */
    protected static final String PREDEFINED_TIMER_EVENT = "Jalrolio_Predefined_Timer_Event: ";
    /**
     * Concatenation gives "Jalrolio_Predefined_Timer_Event: Initial Session Start Time".
     */
    protected static final String INITIAL_SESSION_START_TIME = PREDEFINED_TIMER_EVENT + "Initial Session Start Time";
    protected static final String PLAYER_LEVEL_TAG_PREFIX = "Time spent in level: ";
    protected static final String FIRST_IN_APP_PURCHASE = PREDEFINED_TIMER_EVENT + "First In-App Purchase";
    protected static final String ALLOW_POPUPS_IN_APPLICATION = "Allow popups in application";
    
    /**
     * Intent extra keys carry the package name as a prefix, which keeps them distinct from extras
     * defined by other apps.
     */
    protected static final String EXTRA_ALERT_CLOSE_BUTTON_TEXT = "com.jalrolio.sdk.ALERT_CLOSE_BUTTON_TEXT";
    protected static final String EXTRA_ALERT_VIEW_BUTTON_TEXT = "com.jalrolio.sdk.ALERT_VIEWBUTTON_TEXT";
    protected static final String EXTRA_ALERT_DIALOG_ICON = "com.jalrolio.sdk.ALERT_DIALOG_ICON";
    protected static final String EXTRA_ALERT_TITLE_TEXT = "com.jalrolio.sdk.ALERT_TITLE_TEXT";
    protected static final String EXTRA_ALERT_MESSAGE_TEXT = "com.jalrolio.sdk.ALERT_MESSAGE_TEXT";
    protected static final String EXTRA_ALERT_LAUNCH_PKG_NAME = "com.jalrolio.sdk.ALERT_LAUNCH_PKG_NAME";
    
    /**
     * Keys should be prefixed with 'dv.' (for device data), 's.' (for session data), 'g.' (for game data), or
     * 'p.t'(for purchases), v.(for visitors), or 'pv.'(for page views).
     */
    class Key {

        /** Session **/
        protected static final String CUSTOMER_GAME_ID = "dv.cid";
        protected static final String GAME_VERSION = "dv.gv";
        protected static final String FIRST_TIME = "dv.first";
        protected static final String SESSION_REQUEST_COUNT = "s.sc";
        protected static final String SCREEN_RESOLUTION = "s.sr";
        protected static final String START_SESSION_TIME = "s.s";
        protected static final String END_SESSION = "dv.es";

        /** Game **/
        protected static final String GAME_RESULTS = "dv.r";
        protected static final String GAME_TIME = "g.t";
        protected static final String GAME_RETURN = "g.r";
        protected static final String GAME_IP_ADDRESS = "dv.ip";
        protected static final String GAME_UNIFIER = "g.u";
        protected static final String GAME_DATASET = "g.d";
        protected static final String GAME_LIBRARY_VERSION = "g.i";

        /** Device **/
        protected static final String LAST_REQUEST_TIME = "v.cl";
        protected static final String CURRENT_SESSION_ID = "v.c";
        protected static final String DEVICE_LANGUAGE = "dv.lang";
        /**
         * The bundle class puts the whole ap-trak bundle under this parameter, and
         * logAptrakBufferSize looks for it in a request URI.
         */
        protected static final String AP_TRAK_BUNDLE = "dv.atb";
        protected static final String PLAYER_LEVEL = "dv.pl";
        /**
         * Both timer keys are removed from the initial player-level event when a bundle is
         * attached to it.
         */
        protected static final String TIMER_DURATION = "dv.td";
        protected static final String TIMER_TAG = "dv.tt";
        
        /** Visitor **/
        protected static final String INITIAL_SESSION_TIME = "v.fs"; // first session time
        protected static final String LAST_SESSION_LAST_TIME = "v.ll"; // last session time
        protected static final String VISITOR_ID = "v.i"; 
        
        /** p.t **/
        protected static final String TRANSACTION = "p.t";

        /** dv.os **/
        protected static final String OPERATING_SYSTEM = "dv.os";

        /** dv.ty **/
        protected static final String HARDWARE_TYPE = "dv.ty";

        /** dv.ov **/
        protected static final String BUILD_VERSION = "dv.ov";

        /** dv.ml **/
        protected static final String MODEL = "dv.ml";
        
        /** dv.br **/
        protected static final String BRAND = "dv.br";
        
        /** dv.aid **/
        protected static final String ANDROID_ID = "dv.aid";

        /** dv.aid **/
        protected static final String ADVERTISING_ID = "dv.aid";
        
        /** dv.maid **/
        protected static final String MD5_ENCRYPTED_ANDROID_ID = "dv.maid";

        /** regId **/
        protected static final String REG_ID = "regId";

        /** p.t **/
        protected static final String PAGE_NAME = "p.t";

        /** page view **/
        protected static final String PAGE_VIEW = "pv.p.a_";
        protected static final String PAGE_VIEW_ATTRIBUTE = "pv.p.a_";

        /** Push notification **/
        protected static final String PUSH_NOTIFICATION = "dv.pn";
        protected static final String CLEAR_NOTIFICATION = "dv.cn";
        protected static final String CLEAR_NOTIFICATION_MESSAGE = "dv.cn.m";
        protected static final String CLEAR_NOTIFICATION_ACTION = "dv.cn.a";
        protected static final String CLEAR_NOTIFICATION_WHERE = "dv.cn.w";

        /** Login Email **/
        protected static final String EMAIL = "email";
        protected static final String NAME = "name";

        /** Position **/
        protected static final String LATITUDE = "dv.la";
        protected static final String LONGITUDE = "dv.ln";

        /** Custom events **/
        protected static final String CUSTOM_EVENT_TABLE = "pv.cu.t";
        
        /**
         * One-letter field tags inside the bundle string. The size estimate adds 7 per field, for
         * one key character plus two commas encoded at 3 each, so a longer tag would be
         * undercounted.
         */
        protected static final String TRAK_TIME = "T";
        protected static final String TRAK_EVENT = "E";
        protected static final String TRAK_LOCATION = "L";
        protected static final String TRAK_X_POS = "X";
        protected static final String TRAK_Y_POS = "Y";
        protected static final String TRAK_Z_POS = "Z";
        protected static final String TRAK_W_POS = "W";
        
        /**
         * These spell out the same keys that bundleEventData reads and removes. TRAK_EVENT_TABLE
         * has the value of CUSTOM_EVENT_TABLE, and the metric and dimensions equal the custom
         * prefixes plus a number, so they must change together.
         */
        protected static final String TRAK_EVENT_TABLE = "pv.cu.t";
        protected static final String TRAK_EVENT_METRIC = "pv.cu.m_1";
        protected static final String TRAK_EVENT_DIMENSION = "pv.cu.d_1";
        protected static final String TRAK_LOCATION_DIMENSION = "pv.cu.d_2";
        protected static final String TRAK_X_POS_DIMENSION = "pv.cu.d_3";
        protected static final String TRAK_Y_POS_DIMENSION = "pv.cu.d_4";
        protected static final String TRAK_Z_POS_DIMENSION = "pv.cu.d_5";
        protected static final String TRAK_W_POS_DIMENSION = "pv.cu.d_6";
        
        /**
         * The metric and dimension prefixes take a numeric suffix; for example
         * CUSTOM_EVENT_DIMENSION + "3" gives pv.cu.d_3.
         */
        protected static final String CUSTOM_EVENT_KEY = "pv.cu.k";
        protected static final String CUSTOM_EVENT_METRIC = "pv.cu.m_";
        protected static final String CUSTOM_EVENT_DIMENSION = "pv.cu.d_";

        /** Error handling **/
        protected static final String ERROR_MESSAGE = "dv.erm";
        protected static final String ERROR_NAME = "dv.ern";
        protected static final String EXCEPTION = "dv.erx";
        protected static final String EXCEPTION_TRACE = "dv.erxt_";
        
        /** Child safe **/
        protected static final String CHILD_SAFE = "dv.child";
        
    }

    /**
     * Fixed parameter values rather than parameter names. LIBRARY_VERSION re-exports the private
     * outer constant, which a nested class is allowed to read.
     */
    class Value {

        protected static final String START_SESSION = "Start Session";
        protected static final String RESTART_SESSION = "Restart Session";
        protected static final String END_SESSION = "End Session";

        protected static final String OPERATING_SYSTEM = "Android";

        protected static final String LIBRARY_VERSION = JalrolioConstants.LIBRARY_VERSION;

    }
}
