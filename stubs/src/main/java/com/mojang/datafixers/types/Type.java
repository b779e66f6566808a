// Stand-in for DataFixerUpper's Type, not the real code; the stand-in fixes no data.
package com.mojang.datafixers.types;

public abstract class Type<A> {}
