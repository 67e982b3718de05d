package com.ralvelor.s32ds.ext.rcp.registry;

/**
 * An entity read from a registry, known by its id and shown by its name.
 */
public interface EntityDescriptor {

	String getId();

	String getName();
}
