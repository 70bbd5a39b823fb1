package com.alibaba.android.fastnetwork.common;

/**
 * Constants
 */
public class FNNetRes {
    /**
     * Zero is success and every error here is negative. This lets asyncRequest read any positive
     * return value as a request id.
     */
    public static final int ALI_ERR_NONE					= 0;
    public static final int ALI_ERR_NOT_FOUND				= -1;
    public static final int ALI_ERR_GENERAL					= -2;
    public static final int ALI_ERR_CANCEL					= -3;
    public static final int ALI_ERR_NO_MEMORY				= -4;
    public static final int ALI_ERR_NOT_SUPPORTED			= -5;
    public static final int ALI_ERR_ARGUMENT				= -6;
    public static final int ALI_ERR_PRECISION_LOST			= -7;	// Loss of precision
    public static final int ALI_ERR_BAD_HANDLE			    = -8;
    public static final int ALI_ERR_OVERFLOW				= -9;
    public static final int ALI_ERR_UNDERFLOW				= -10;
    public static final int ALI_ERR_ALREADY_EXIST			= -11;
    public static final int ALI_ERR_PATH_NOT_FOUND			= -12;
    public static final int ALI_ERR_DIED					= -13;
    public static final int ALI_ERR_IN_USE					= -14;  // Requested resource is in use
    public static final int ALI_ERR_SERVER_TERMINATED		= -15;  // Contact with the operation partner was lost
    public static final int ALI_ERR_SERVER_BUSY				= -16;  // Server busy
    public static final int ALI_ERR_COMPLETE				= -17;
    public static final int ALI_ERR_NOT_READY				= -18;  // Requested resource is not ready
    public static final int ALI_ERR_UNKNOWN				    = -19;  // Unknown error
    public static final int ALI_ERR_CORRUPT				    = -20;  // The operation’s data is corrupt
    public static final int ALI_ERR_ACCESS_DENIED			= -21;  // Access to the requested object is denied
    public static final int ALI_ERR_LOCKED					= -22;  // The request cannot be fulfilled because the data is locked
    public static final int ALI_ERR_WRITE					= -23;  // Unable to write
    public static final int ALI_ERR_DIS_MOUNTED			= -24;  // Volume is dismounted
    public static final int ALI_ERR_EOF					    = -25;  // No more data
    public static final int ALI_ERR_DISK_FULL				= -26;  // Disk full
    public static final int ALI_ERR_BAD_DRIVER				= -27;  // Bad device driver
    public static final int ALI_ERR_BAD_NAME				= -28;  // Bad name used
    public static final int ALI_ERR_COMMS_LINE_FAILED 		= -29;  // Communications line is dead
    public static final int ALI_ERR_COMMS_FRAME			    = -30;  // Communications framing error
    public static final int ALI_ERR_COMMS_OVERRUN			= -31;  // Communications overrun
    public static final int ALI_ERR_COMMS_PARITY			= -32;  // Communications parity error
    public static final int ALI_ERR_TIME_OUT				= -33;  // Operation not finished in time
    public static final int ALI_ERR_COULD_NOT_CONNECT		= -34;  // Unable to connect
    public static final int ALI_ERR_COULD_NOT_DISCONNECT	= -35;  // Unable to disconnect
    public static final int ALI_ERR_DISCONNECTED			= -36;  // Disconnected
    public static final int ALI_ERR_BAD_LIB_ENTRY			= -37;  // Bad library entry point
    public static final int ALI_ERR_BAD_DESCRIPTOR			= -38;  // Bad descriptor
    public static final int ALI_ERR_ABORT				    = -39;  // Operation aborted
    public static final int ALI_ERR_TOO_BIG				    = -40;  // Request too big
    public static final int ALI_ERR_DEVIDE_BY_ZERO			= -41;  // Divide by zero
    public static final int ALI_ERR_BAD_POWER				= -42;  // Bad power
    public static final int ALI_ERR_DIR_FAIL				= -43;  // Directory failure
    public static final int ALI_ERR_HARDWARE_NOT_AVAILABLE	= -44;  // Hardware not available
    public static final int ALI_ERR_SESSION_CLOSED			= -45;  // Session closed
    public static final int ALI_ERR_PERMISSION_DENIED		= -46;  // Permission denied
    public static final int ALI_ERR_EXTENSION_NOT_SUPPORTED = -47;  // Extension not supported
    public static final int ALI_ERR_COMMS_BREAK			    = -48;  // Comms break error


    /**
     * This is returned by asyncRequest when isLegalRequest rejects the request. It lies outside
     * the range from -48 to 0.
     */
    public static final int ALI_ILLEGAL_REQUEST = -1001;
    // illegal code && msg
    public static final String ILLEGAL_REQUEST_CODE = "ILLEGAL_REQUEST";
    public static final String ILLEGAL_REQUEST_MSG = "illegal request: ";
    // sync request error code && msg
    public static final String SYNC_REQUEST_MAP_NO_ID_CODE = "SYNC_REQUEST_MAP_NO_ID";
    public static final String SYNC_REQUEST_MAP_NO_ID_MSG = "sync request map no id : ";
    /**
     * Used when nativeSyncRequest returns zero or a negative id, for example "native request error
     * : -2".
     */
    public static final String NATIVE_REQUEST_ERROR_CODE = "NATIVE_REQUEST_ERROR";
    public static final String NATIVE_REQUEST_ERROR_MSG = "native request error : ";
    // unknown error code
    public static final int ALI_UNKNOWN_ERROR = -1002;

}
