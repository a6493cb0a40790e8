package com.brinofen.ipos2;

public final class R 
{
}
