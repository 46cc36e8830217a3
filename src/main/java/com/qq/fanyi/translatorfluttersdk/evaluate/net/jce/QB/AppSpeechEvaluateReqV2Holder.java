/*
 * Empty final class with only a no-argument constructor and no fields.
 */
package com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB;

public final class AppSpeechEvaluateReqV2Holder
{

	public AppSpeechEvaluateReqV2Holder()
	{
	}
}
