package com.bribenia.brewerylib.util;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A centralized logger for all mods in the Bribenia Utilities ecosystem.
 * It wraps SLF4J to provide a consistent logging prefix.
 */
public class BreweryLogger {
	/**
	 * Every instance logs under this one logger name.
	 */
	private final Logger logger = LoggerFactory.getLogger("BribeniaUtilities");
	private static final String PREFIX = "[Bribenia] ";

	public void info(String message) {
		// The prefix is concatenated before the level check, so the message string is built even
		// when that level is disabled.
		logger.info(PREFIX + message);
	}

	public void warn(String message) {
		logger.warn(PREFIX + message);
	}

	public void error(String message) {
		logger.error(PREFIX + message);
	}

	public void error(String message, Throwable t) {
		logger.error(PREFIX + message, t);
	}

	public void debug(String message) {
		logger.debug(PREFIX + message);
	}
}
