package com.minezo.fywzmxzl.vhlua.archive;

class MarkerOne implements EntryMarker {
	
}
