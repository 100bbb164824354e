// Stand-in for AndEngine's particle initializer type; the particle system only keeps them.
package org.anddev.andengine.entity.particle.initializer;

/**
 * Empty here; AndEngine's declares onInitializeParticle.
 */
public interface IParticleInitializer {
}
