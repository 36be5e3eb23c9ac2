// Stand-in for the old WeChat SDK's SendAuth (not served by any registry): the served OpenSDK request under the old name.
package com.tencent.mm.sdk.modelmsg;

public final class SendAuth {
    public static class Req extends com.tencent.mm.opensdk.modelmsg.SendAuth.Req {
    }
}
