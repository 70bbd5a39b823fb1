/*
 * Stand-in for libmtopsdk4c.so, the maker's MTOP C SDK that FastNetworkImpl and FastNetworkAdapter
 * load before libfastnetwork. The MTOP protocol (gateway URL of the configured environment, request
 * parameters, the "ret" of the answer) lives in libfastnetwork (src/main/c/fastnetwork.c), so this
 * library only has to exist for System.loadLibrary("mtopsdk4c").
 */
