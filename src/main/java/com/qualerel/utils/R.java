package com.qualerel.utils;

public final class R {

    private R(){}

}
