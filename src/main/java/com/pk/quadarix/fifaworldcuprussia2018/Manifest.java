package com.pk.quadarix.fifaworldcuprussia2018;

/** Wrapper class that exposes the permissions provided by the manifest file. */
public final class Manifest {

  public static final class permission {

    /**
     * Permission name for C2D messages, as declared in the manifest.
     */
    public static final String C2D_MESSAGE = "com.samplesoft.devuser.fifaworldcuprussia2018.permission.C2D_MESSAGE";
  }
}
