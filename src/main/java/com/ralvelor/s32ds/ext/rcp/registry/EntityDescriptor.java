package com.ralvelor.s32ds.ext.rcp.registry;

/**
 * An entity read from a registry, known by its id and shown by its name.
 */
public abstract class EntityDescriptor {
	private final String id;
	private final String name;

	protected EntityDescriptor(String id, String name) {
		this.id = id;
		this.name = name;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
