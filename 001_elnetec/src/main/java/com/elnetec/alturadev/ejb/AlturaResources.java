package com.elnetec.alturadev.ejb;

/**
 * The EJB system extension of AlturaResources.
 */
public class AlturaResources extends com.elnetec.alturadev.application.AlturaResources 
{
}
