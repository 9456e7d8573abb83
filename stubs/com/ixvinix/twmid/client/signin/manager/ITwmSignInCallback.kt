// Stand-in for the telecom (TWM) sign-in SDK's result callback (a sign-in SDK, not served): the type its sign-in manager and button take; no file calls a member of it.
package com.ixvinix.twmid.client.signin.manager

interface ITwmSignInCallback
