package com.elnetec.corbalibrary.types;

import java.util.Collection;

/**
 * <p>A <code>Collection</code> that contains longs.
 * This saves you from needing to cast elements of collections.</p>
 *
 */
public interface LongCollection extends Collection {}
