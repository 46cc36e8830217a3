/*
 * Extends ServantProxy and implements the empty TranslatorAppPrx interface, setting only a GBK
 * encoding name.
 */
package com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB;

import com.qq.taf.proxy.ServantProxy;

public final class TranslatorAppPrxHelper extends ServantProxy
    implements TranslatorAppPrx
{

    public TranslatorAppPrxHelper()
    {
        encodingName = "GBK";
    }

    protected String encodingName;
}
