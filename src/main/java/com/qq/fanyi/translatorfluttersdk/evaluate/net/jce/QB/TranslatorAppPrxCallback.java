/*
 * Sets up an abstract ServantProxyCallback subclass that records a GBK encoding name and a table
 * of 28 remote method names for subclasses to complete.
 */
package com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB;

import com.qq.taf.proxy.ServantProxyCallback;

public abstract class  TranslatorAppPrxCallback  extends ServantProxyCallback
    {

    public TranslatorAppPrxCallback()
    {
        encodingName = "GBK";
        // The names are kept in ascending alphabetical order, from audioUpload to userLogin.
        methodNames = new String[]{ "audioUpload", "batchTextTranslate", "cloudExecute", "contentJudge", "correctSpell", "dictTts", "getAllPicDictChapterAbstract", "getPicDictCategory", "getPicDictChapter", "getPicDictImage", "getWordExamples", "imageRecognize", "imageScan", "imageScanTranslate", "imageTranslate", "multipleTextTranslate", "operationExecute", "reportCorrection", "smartQuestionAndAnswer", "speechEvaluate", "speechEvaluateV2", "speechRecognize", "speechTranslate", "speechUploadEvaluate", "test", "textTranslate", "tts", "userLogin"};    }
    protected String encodingName;
    protected String methodNames[];
    }
