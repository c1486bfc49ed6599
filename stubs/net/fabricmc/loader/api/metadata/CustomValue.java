/** Stand-in for Fabric Loader's custom value: one entry of the "custom" object in fabric.mod.json. */
package net.fabricmc.loader.api.metadata;

public class CustomValue {
}
