package com.pelberel.btssings.data.data.api;

/**
 * Response type of a RequestService endpoint that no screen calls yet; only its result code is
 * read.
 */
public class DAPIRecommend extends DAPIBase {
}
