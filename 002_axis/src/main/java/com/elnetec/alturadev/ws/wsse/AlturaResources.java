package com.elnetec.alturadev.ws.wsse;

/**
 *
 * The AlturaResources class allows access to internationalized
 * string resources contained in the AlturaResources property file.
 *
 */
public class AlturaResources extends com.elnetec.alturadev.common.AlturaResources {

    /**
     * Constructs an AlturaResources object.
     *
     */
    public AlturaResources() {
        // Bundle lookups use this object's runtime class package, so the handlers' fault texts
        // come from this package's AlturaResources bundle.
        super();
    }

} // end AlturaResources
