package com.qq.fanyi.translatorfluttersdk;

public final class R {
}
