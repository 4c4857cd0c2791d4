/*
 * Holds a public and a private key string together, either as a new object from the constructor or
 * as one shared instance from getInstance.
 */
package com.telrirex.liyiutils.encrypt.rsa.utils;

public class KeyPairString {

    /**
     * Set once under the class lock; volatile lets the unlocked null check see a fully built
     * object, and later getInstance calls return it whatever keys they pass.
     */
    private static volatile KeyPairString instance;
    String publicJson;
    String privateJson;

    public KeyPairString(String publicKeyString, String privateKeyString) {
        this.publicJson = publicKeyString;
        this.privateJson =privateKeyString;
    }

    public static KeyPairString getInstance(String publicKeyString, String privateKeyString) {
        if (instance == null)
        {
            synchronized (KeyPairString.class)
            {
                if (instance == null)
                {
                    instance = new KeyPairString(publicKeyString,privateKeyString);
                }
            }
        }
        return instance;
    }

    public String getPublicString()
    {
        return publicJson;
    }

    public String getPrivateString()
    {
        return privateJson;
    }

}
