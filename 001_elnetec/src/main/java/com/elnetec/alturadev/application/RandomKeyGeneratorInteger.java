package com.elnetec.alturadev.application;

import java.util.Random;

import org.apache.log4j.Logger;

/**
 * Generates random keys
 */
public class RandomKeyGeneratorInteger implements PrimaryKeyGenerator
{
    static Logger logger = ApplicationUtils.getApplicationLogger();
    /**
     * Created eagerly when the class loads; callers get it through getInstance.
     */
    static RandomKeyGeneratorInteger singleton = new RandomKeyGeneratorInteger();
    
    // seed with the time
    protected Random random = new Random();
    
    /**
     * Constructor for RandomKeyGenerator.
     * 
     * Not public so that this class is used as a singleton
     */
    protected RandomKeyGeneratorInteger()
    {
    }

    /**
     * @see PrimaryKeyGenerator#getUniqueKey(Object)
     */
    public synchronized Object getUniqueKey( Object sourceObject )
    {
        // The bound is (2147483647 / 3) * 2 = 1431655764, so keys are from 0 to 1431655763. Being
        // random, they can collide.
        int randomint = random.nextInt(Integer.MAX_VALUE / 3 * 2);

        return new Integer( randomint );
    }

    public static PrimaryKeyGenerator getInstance()
    {
        return singleton;
    }
}
