package com.elnetec.corbalibrary.types;

import java.util.Date;

/**
 * A Time is a plain Date.
 */
public class Time extends Date {
}
