/*
 * Turns a video url into its cache file name, which is the url's MD5 hash in lowercase hex.
 */
package com.fenbetia.vc.weight;

import com.danikula.videocache.file.FileNameGenerator;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Names the video cache file of a url: the MD5 of the url in 32 hex digits, so each url has one
 * file whose name is safe on any file system.
 */
public class MyFileNameGenerator implements FileNameGenerator {

    @Override
    public String generate(String url) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8));
            // Signum 1 keeps the number non-negative, and %032x pads leading zeros, so a digest
            // that starts with a zero byte still gives 32 characters.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this line is not expected to run.
            throw new IllegalStateException(e);
        }
    }
}
