// Stand-in for AndEngine's FillResolutionPolicy: the surface is filled whole, whatever its aspect.
package org.andengine.engine.options.resolutionpolicy;

public class FillResolutionPolicy {
}
