# The tests' external editor (EDITOR="sh src/test/resources/editor.sh"): renames the pattern owner.
sed 's/pattern owner/pattern owned/' "$1" > "$1.new" && mv "$1.new" "$1"
