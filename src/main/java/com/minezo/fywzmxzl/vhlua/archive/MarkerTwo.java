package com.minezo.fywzmxzl.vhlua.archive;

class MarkerTwo implements EntryMarker {
	
}
