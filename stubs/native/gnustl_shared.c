/*
 * Stand-in for libgnustl_shared.so, the Android NDK's shared C++ runtime that FastNetworkImpl and
 * FastNetworkAdapter load before libfastnetwork. libfastnetwork here is plain C and needs no C++
 * runtime, so this library only has to exist for System.loadLibrary("gnustl_shared").
 */
