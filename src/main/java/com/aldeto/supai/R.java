package com.aldeto.supai;

public final class R
{
}
