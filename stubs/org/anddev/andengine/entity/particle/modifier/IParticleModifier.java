// Stand-in for AndEngine's particle modifier type; the particle system only keeps them.
package org.anddev.andengine.entity.particle.modifier;

/**
 * Empty here; AndEngine's declares onUpdateParticle.
 */
public interface IParticleModifier {
}
