// Stand-in for the persistentsearch library's SearchResult (no registry serves it): the type of a clicked suggestion; this SearchBox shows no suggestions, so none is made.
package com.quinny898.library.persistentsearch;

public class SearchResult {
}
