// Stand-in for the old WeChat SDK's PayReq (not served by any registry): the served OpenSDK request under the old name.
package com.tencent.mm.sdk.modelpay;

public class PayReq extends com.tencent.mm.opensdk.modelpay.PayReq {
}
