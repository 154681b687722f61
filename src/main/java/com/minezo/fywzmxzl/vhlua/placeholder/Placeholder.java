package com.minezo.fywzmxzl.vhlua.placeholder;

public class Placeholder {

}
