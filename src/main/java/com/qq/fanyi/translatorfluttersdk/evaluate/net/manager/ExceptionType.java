/*
 * Error kinds carried by ErrorMsgEntity, grouped into WUP and websocket kinds. Each constant's
 * name doubles as the entity's description text.
 */
package com.qq.fanyi.translatorfluttersdk.evaluate.net.manager;

public enum ExceptionType {
    EXCEPTION_TYPE_NORMAL,
    //wup
    WUP_NETWORK_ERROR,
    WUP_RESPONSE_BODY_NULL,
    WUP_UNPACK_ERROR,
    WUP_EVALRSP_OR_UPLOADRSP_NULL,
    WUP_RESPONSE_HAS_ERROR,

    //websocket
    WEBSOCKET_CREATE_PACKAGE_ERROR,
    WEBSOCKET_UNPACK_ERROR,

    EVALUATE_PARM_INVALID,
    EVALUATE_TIME_OUT,
    EVALUATE_SESSION_ID_INVALID
}
