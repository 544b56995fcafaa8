package com.elnetec.alturadev.application;

import java.util.Random;

import org.apache.log4j.Logger;

/**
 * Generates random keys
 */
public class RandomKeyGeneratorLong implements PrimaryKeyGenerator
{
    static Logger logger = ApplicationUtils.getApplicationLogger();
    /**
     * Shared instance; synchronizing getUniqueKey serialises use of its Random.
     */
    static RandomKeyGeneratorLong singleton = new RandomKeyGeneratorLong();
    
    // seed with the time
    protected Random random = new Random();
    
    /**
     * Constructor for RandomKeyGenerator.
     * 
     * Not public so that this class is used as a singleton
     */
    protected RandomKeyGeneratorLong()
    {
    }

    /**
     * @see PrimaryKeyGenerator#getUniqueKey(Object)
     */
    public synchronized Object getUniqueKey( Object sourceObject )
    {
        // Covers the full long range, including negative values and zero, and does not guarantee
        // uniqueness.
        long randomlong = random.nextLong();

        return new Long( randomlong );
    }

    public static PrimaryKeyGenerator getInstance()
    {
        return singleton;
    }
}
