package com.minezo.fywzmxzl.vhlua.archive;

import java.io.File;

public abstract class ArchiveBase implements Archive {
	
	protected File file = null;
	
}
