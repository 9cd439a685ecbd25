/*
 * Empty model; the presenter makes its network requests itself.
 */
package com.tellelin.eduplus.view.knowledgerardar;

public class KnowledgeRardarModel implements KnowledgeRardarContract.Model {


}
