/*
 * Marker interface with no members, implemented by the request payload classes.
 */
package com.cymezo.comm.model;

public interface RequestBody {
}
